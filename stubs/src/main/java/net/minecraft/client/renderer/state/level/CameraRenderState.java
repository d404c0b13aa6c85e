// Plain stand-in for net.minecraft.client.renderer.state.level.CameraRenderState: passed through; nothing here reads the camera.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
}
