package mod.mcreator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.AchievementList;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/** Job 2: the mod loads on a dedicated server with no client-only call. */
class ServerLoadTest {
	@Test
	void registersEveryElementWithoutClient() throws Exception {
		Loader.load("mod.mcreator.WolfGunsMod", Side.SERVER);
		// No client exists on the server side.
		assertNull(Minecraft.func_71410_x());
		// The counts are the same as in ClientLoadTest; only the client, item models and renderers
		// differ.
		assertEquals(27, GameRegistry.items.size());
		assertEquals(1, GameRegistry.blocks.size());
		assertEquals(3, AchievementList.field_76007_e.size());
		assertEquals(6, EntityRegistry.modEntities.size());
		assertEquals(30, GameRegistry.recipes.size());
		assertEquals(2, MinecraftServer.func_71276_C().commands.size());
		assertTrue(RenderingRegistry.renderers.isEmpty());
		// The server must get the common proxy, not a client one.
		assertTrue(WolfGunsMod.proxy.getClass() == CommonProxyWolfGunsMod.class);
	}
}
