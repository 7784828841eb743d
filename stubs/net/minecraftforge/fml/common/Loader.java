// Stand-in for Forge's mod loader: creates the @Mod class named on the command line, fills its
// @Mod.Instance and @SidedProxy fields, and fires preInit, init and server starting with events of
// the side, printing one line per stage with what the mod registered in it.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.AchievementList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
	/** Usage: Loader <@Mod class> <client|server> */
	public static void main(String[] args) throws Exception {
		load(args[0], Side.valueOf(args[1].toUpperCase()));
	}

	public static Object load(String modClass, Side side) throws Exception {
		if (side == Side.CLIENT)
			new Minecraft();
		MinecraftServer server = new MinecraftServer(new WorldServer(0), new WorldServer(-1), new WorldServer(1));
		Map<String, Integer> counts = counts();
		Class<?> type = Class.forName(modClass);
		Object mod = type.getDeclaredConstructor().newInstance();
		counts = report(side + " construction", counts);
		for (Field field : type.getDeclaredFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (field.isAnnotationPresent(Mod.Instance.class))
				field.set(null, mod);
			else if (proxy != null)
				field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
		}
		fire(mod, new FMLPreInitializationEvent(side));
		counts = report(side + " preInit", counts);
		fire(mod, new FMLInitializationEvent(side));
		counts = report(side + " init", counts);
		fire(mod, new FMLServerStartingEvent(side, server));
		report(side + " server starting", counts);
		return mod;
	}

	private static void fire(Object mod, Object event) throws Exception {
		for (Method method : mod.getClass().getMethods())
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
				method.invoke(mod, event);
	}

	private static Map<String, Integer> report(String stage, Map<String, Integer> before) {
		Map<String, Integer> now = counts();
		StringJoiner registered = new StringJoiner(", ").setEmptyValue("nothing");
		now.forEach((name, count) -> {
			if (!count.equals(before.get(name)))
				registered.add(count - before.get(name) + " " + name);
		});
		System.out.println(stage + ": " + registered);
		return now;
	}

	private static Map<String, Integer> counts() {
		Map<String, Integer> counts = new LinkedHashMap<>();
		counts.put("items", GameRegistry.items.size());
		counts.put("blocks", GameRegistry.blocks.size());
		counts.put("achievements", AchievementList.field_76007_e.size());
		counts.put("entities", EntityRegistry.modEntities.size());
		counts.put("eggs", EntityList.field_75627_a.size());
		counts.put("spawns", EntityRegistry.spawns.size());
		counts.put("dungeon mobs", DungeonHooks.dungeonMobs.size());
		counts.put("fuel handlers", GameRegistry.fuelHandlers.size());
		counts.put("world generators", GameRegistry.worldGenerators.size());
		counts.put("event handlers", MinecraftForge.EVENT_BUS.listeners.size());
		counts.put("GUI handlers", NetworkRegistry.INSTANCE.guiHandlers.size());
		counts.put("item models", Minecraft.func_71410_x() == null ? 0 : Minecraft.func_71410_x().func_175599_af().func_175037_a().models.size());
		counts.put("renderers", RenderingRegistry.renderers.size());
		counts.put("recipes", GameRegistry.recipes.size());
		counts.put("smelting", GameRegistry.smelting.size());
		counts.put("chest loot", ChestGenHooks.chests.values().stream().mapToInt(info -> info.contents.size()).sum());
		counts.put("commands", MinecraftServer.func_71276_C().commands.size());
		return counts;
	}
}
