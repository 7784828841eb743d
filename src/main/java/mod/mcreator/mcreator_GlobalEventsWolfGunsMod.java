package mod.mcreator;

public class mcreator_GlobalEventsWolfGunsMod {
}
