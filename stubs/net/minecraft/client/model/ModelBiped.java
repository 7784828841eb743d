// Stand-in for Minecraft 1.8.9 (client only): keeps what it is given and draws nothing.
package net.minecraft.client.model;

public class ModelBiped {
}
