// Plain stand-in for net.minecraft.client.renderer.SubmitNodeStorage: snapshots each submitted model instead of drawing it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import org.joml.Matrix4f;

public class SubmitNodeStorage implements SubmitNodeCollector {
    private final List<ModelSubmit> modelSubmits = new ArrayList<>();

    @Override
    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType,
            int lightCoords, int overlayCoords, int outlineColor, ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        // The game keeps the submission and draws it later, but this stub copies the rotations and
        // the pose matrix now, so a later setupAnim on the shared model does not change the
        // record.
        List<String> posedParts = new ArrayList<>();
        collectPosedParts("", model.root(), posedParts);
        int cubes = model.root().getAllParts().stream().mapToInt(part -> part.cubes().size()).sum();
        // The state, outline colour and crumbling overlay are not recorded, though the game uses
        // them when it draws.
        modelSubmits.add(new ModelSubmit(model.getClass().getSimpleName(), renderType, lightCoords, overlayCoords,
            describe(poseStack.last().pose()), cubes, List.copyOf(posedParts)));
    }

    public List<ModelSubmit> getModelSubmits() {
        return Collections.unmodifiableList(modelSubmits);
    }

    public void clear() {
        modelSubmits.clear();
    }

    // Every part whose rotation is not zero at submit time, named by its path from the root.
    private static void collectPosedParts(String prefix, ModelPart part, List<String> out) {
        part.children().forEach((name, child) -> {
            String path = prefix + name;
            StringBuilder rotations = new StringBuilder();
            appendRotation(rotations, "x", child.xRot);
            appendRotation(rotations, "y", child.yRot);
            appendRotation(rotations, "z", child.zRot);
            if (rotations.length() > 0) {
                out.add(path + "(" + rotations.toString().trim() + ")");
            }
            collectPosedParts(path + "/", child, out);
        });
    }

    private static void appendRotation(StringBuilder out, String axis, float radians) {
        if (radians != 0.0F) {
            out.append(String.format(Locale.ROOT, " %sRot=%.3f", axis, radians));
        }
    }

    // Translation, then where the pose sends the model's x, y and z axes.
    private static String describe(Matrix4f m) {
        return "t=" + vec(m.m30(), m.m31(), m.m32()) + " x=" + vec(m.m00(), m.m01(), m.m02())
            + " y=" + vec(m.m10(), m.m11(), m.m12()) + " z=" + vec(m.m20(), m.m21(), m.m22());
    }

    private static String vec(float x, float y, float z) {
        return String.format(Locale.ROOT, "(%.2f,%.2f,%.2f)", round(x), round(y), round(z));
    }

    private static float round(float value) {
        return Math.round(value * 100.0F) / 100.0F + 0.0F;
    }

    public record ModelSubmit(String model, RenderType renderType, int lightCoords, int overlayCoords,
            String pose, int cubes, List<String> posedParts) {
        @Override
        public String toString() {
            return model + " " + renderType + " light=" + lightCoords + " overlay=" + overlayCoords
                + " cubes=" + cubes + " pose[" + pose + "] posed" + posedParts;
        }
    }
}
