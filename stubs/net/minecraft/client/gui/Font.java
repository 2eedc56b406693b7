// Stand-in for Minecraft's font type.
package net.minecraft.client.gui;

public class Font {
}
