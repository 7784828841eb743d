package mod.mcreator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.AchievementList;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;

/** Jobs 9 and 10: the assassin mob, the achievements and the /home and /home2 commands. */
class AssassinAndCommandTest {
	@BeforeAll
	static void load() throws Exception {
		// Loads the mod once for the class; every test below reads the same static registries it
		// fills.
		Loader.load("mod.mcreator.WolfGunsMod", Side.SERVER);
	}

	@Test
	void assassinIsRegisteredWithEggSpawnsAndDungeonEntry() {
		assertTrue(EntityRegistry.modEntities.stream().anyMatch(e -> e.entity() == mcreator_assassin.Entityassassin.class && e.id() == mcreator_assassin.mobid));
		EntityList.EntityEggInfo egg = EntityList.field_75627_a.get(mcreator_assassin.mobid);
		assertEquals(0xCCCCCC, egg.field_75611_b);
		assertEquals(0x333333, egg.field_75612_c);
		// Reads the first spawn entry, so the assassin must be the first spawn the mod registers.
		EntityRegistry.Spawn spawn = EntityRegistry.spawns.get(0);
		assertTrue(spawn.entity() == mcreator_assassin.Entityassassin.class && spawn.type() == EnumCreatureType.MONSTER);
		assertEquals(37, spawn.weight());
		assertEquals(1, spawn.min());
		assertEquals(51, spawn.max());
		// Every biome, with the unused slots left out.
		assertEquals(40, spawn.biomes().length);
		// Likewise, the first dungeon entry must be the assassin's.
		assertEquals(180, DungeonHooks.dungeonMobs.get(0).rarity());
	}

	@Test
	void assassinSpawnsEquippedAndFireImmune() {
		mcreator_assassin.Entityassassin assassin = new mcreator_assassin.Entityassassin(new World(0, false));
		// Only slots 0, 3 and 4 are checked, and all three must hold the same item.
		for (int slot : new int[] { 0, 3, 4 })
			assertTrue(assassin.func_71124_b(slot).func_77973_b() == Items.field_151040_l);
		assertTrue(assassin.field_70178_ae);
		assertEquals(5, assassin.field_70728_aV);
		// The count is exact, so adding or removing a task on the assassin fails here.
		assertEquals(3, assassin.field_70714_bg.field_75782_a.size());
	}

	@Test
	void killedByAPlayerItDropsAnIronIngotAndGrantsTheAchievement() {
		World world = new World(0, false);
		mcreator_assassin.Entityassassin assassin = new mcreator_assassin.Entityassassin(world);
		EntityPlayer player = new EntityPlayer(world);
		assassin.func_70645_a(new DamageSource(player));
		// The dropped item is expected first in the world's entity list.
		assertTrue(((EntityItem) world.field_72996_f.get(0)).func_92059_d().func_77973_b() == Items.field_151042_j);
		// The achievement sits in mcreator_assasin, a separate class from the mob's
		// mcreator_assassin.
		assertEquals(1, player.stats.get(mcreator_assasin.achievement));
	}

	@Test
	void killedByNoPlayerItGrantsNothing() {
		World world = new World(0, false);
		mcreator_assassin.Entityassassin assassin = new mcreator_assassin.Entityassassin(world);
		// Each death drops one item whatever the killer, so two deaths leave two entities. A
		// source with a null entity must not throw.
		assassin.func_70645_a(new DamageSource(new EntityZombie(world)));
		assassin.func_70645_a(new DamageSource(null));
		assertEquals(2, world.field_72996_f.size());
	}

	@Test
	void achievementsAreRegisteredWithTheirParents() {
		assertTrue(AchievementList.field_76007_e.containsAll(java.util.List.of(mcreator_standOff.achievement, mcreator_steel.achievement, mcreator_assasin.achievement)));
		assertNull(mcreator_standOff.achievement.field_75992_c);
		assertTrue(mcreator_standOff.achievement.func_75984_f() && mcreator_standOff.achievement.field_75972_f);
		// Only the steel achievement hangs under an existing one; the other two have no parent.
		assertTrue(mcreator_steel.achievement.field_75992_c == AchievementList.field_76016_k);
		assertFalse(mcreator_steel.achievement.func_75984_f());
		assertNull(mcreator_assasin.achievement.field_75992_c);
	}

	private static ICommand command(Class<?> type) {
		// Throws NoSuchElementException when no command of that type is registered.
		ICommand command = MinecraftServer.func_71276_C().commands.stream().filter(type::isInstance).findFirst().get();
		// The permission check is passed a null sender, so it must not read it.
		assertTrue(command.func_71519_b(null));
		return command;
	}

	@Test
	void homeSetsTheSpawnOfThePlayersDimension() throws Exception {
		WorldServer[] worlds = MinecraftServer.func_71276_C().field_71305_c;
		// Uses dimension 1's world, so its spawn change can be told apart from dimension 0's.
		EntityPlayer player = new EntityPlayer(worlds[1]);
		player.func_70107_b(10.7, 64.2, -5.3);
		command(Class.forName("mod.mcreator.mcreator_home$Commandhome")).func_71515_b(player, new String[0]);
		// The position floors to its block: 10.7 gives 10, 64.2 gives 64, and -5.3 gives -6, not
		// -5.
		assertEquals(new BlockPos(10, 64, -6), worlds[1].func_175694_M());
		assertEquals(new BlockPos(0, 64, 0), worlds[0].func_175694_M());
		assertEquals(1, player.chat.size());
	}

	@Test
	void home2MovesThePlayerToItsBlock() throws Exception {
		EntityPlayer player = new EntityPlayer(MinecraftServer.func_71276_C().field_71305_c[0]);
		player.func_70107_b(10.7, 64.2, -5.3);
		command(Class.forName("mod.mcreator.mcreator_home2$Commandhome2")).func_71515_b(player, new String[0]);
		// The player lands on the block's corner, not its centre, so 10.7 becomes 10.0.
		assertEquals(10.0, player.field_70165_t);
		assertEquals(64.0, player.field_70163_u);
		assertEquals(-6.0, player.field_70161_v);
		assertEquals(1, player.chat.size());
	}

	@Test
	void bothCommandsRefuseASenderThatIsNoPlayer() throws Exception {
		ICommandSender commandBlock = new ICommandSender() {
			public BlockPos func_180425_c() {
				return new BlockPos(3, 70, 3);
			}

			public void func_145747_a(ChatComponentText message) {
			}
		};
		for (String type : new String[] { "mod.mcreator.mcreator_home$Commandhome", "mod.mcreator.mcreator_home2$Commandhome2" })
			assertThrows(PlayerNotFoundException.class, () -> command(Class.forName(type)).func_71515_b(commandBlock, new String[0]));
		// This holds in any test order, since /home above changes only dimension 1's spawn.
		assertEquals(new BlockPos(0, 64, 0), MinecraftServer.func_71276_C().field_71305_c[0].func_175694_M());
	}
}
