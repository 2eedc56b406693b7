// Stand-in for Minecraft's main: typed lines on standard input stand in for mouse, keyboard and window.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Main {

	public static void main(String[] args) throws Exception {
		Minecraft minecraft = new Minecraft();
		AbstractClientPlayer player = new AbstractClientPlayer();
		ItemInHandRenderer hands = new ItemInHandRenderer();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		// Typed lines drive the client here, in place of Minecraft's window and game loop:
		// modmenu, click x y, esc, use main, off or none, and frame; any other or failing line
		// prints Unknown command.
		for (String line; (line = input.readLine()) != null; ) {
			String[] words = line.trim().split(" +");
			try {
				switch (words[0]) {
					case "modmenu" -> {
						for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
							minecraft.gui.setScreen(api.getModConfigScreenFactory().create(minecraft.gui.screen));
						}
					}
					case "click" -> minecraft.gui.screen.mouseClicked(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
					case "esc" -> minecraft.gui.screen.onClose();
					case "use" -> player.usedHand = words[1].equals("none") ? null : InteractionHand.valueOf(words[1].toUpperCase() + "_HAND");
					case "frame" -> {
						if (minecraft.gui.screen != null) {
							minecraft.gui.screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0.0F);
						}
						System.out.println("gamma " + minecraft.options.gamma().get() + ", fov " + minecraft.options.fov().get());
						PoseStack poseStack = new PoseStack();
						SubmitNodeCollector collector = new SubmitNodeCollector();
						poseStack.pushPose();
						hands.submitArmWithItem(player, 0, 0, InteractionHand.MAIN_HAND, 0, new ItemStack(Items.DIAMOND_SWORD), 0, poseStack, collector, 0);
						hands.submitArmWithItem(player, 0, 0, InteractionHand.OFF_HAND, 0, new ItemStack(Items.SHIELD), 0, poseStack, collector, 0);
						poseStack.popPose();
						ScreenEffectRenderer.submitFire(poseStack, collector, new TextureAtlasSprite());
						collector.submit("after fire", poseStack);
					}
					default -> throw new IllegalArgumentException();
				}
			} catch (RuntimeException e) {
				System.out.println("Unknown command: " + line);
			}
		}
	}
}
