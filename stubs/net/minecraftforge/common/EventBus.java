// Stand-in for Forge 1.8.9: only the members that the mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public class EventBus {
	public final List<Object> listeners = new ArrayList<>();

	public void register(Object listener) {
		listeners.add(listener);
	}
}
