// Stand-in for Minecraft's sprite type.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
