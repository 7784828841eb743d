// Stand-in for Forge 1.8.9: only the members that the mod calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SidedProxy {
	/**
	 * Required here; Forge defaults both to empty.
	 */
	String clientSide();

	String serverSide();
}
