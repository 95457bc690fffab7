/*
 * Builds and holds an armour model whose eight extra pieces sit on top of the humanoid parts.
 * createLayer defines the pieces under the names in PIECES, the constructor reads them back by
 * those names into public fields, and applySlot sets each piece's f_104207_ flag so that only the
 * given slot's pieces have it set. applySlot changes this instance and returns it, so a model
 * shared between armour pieces keeps whichever slot was applied last.
 */
package renmelio.ava.items.armours.models;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

/**
 * Client: the standard armour's own model, a humanoid with a piece over each part; each slot
 * shows only its pieces.
 */
public class AVAArmourModel<T extends LivingEntity> extends HumanoidModel<T>
{
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("ava", "armour"), "main");
    /**
     * Shared by createLayer and the constructor, so the names written and the names read stay the
     * same; the constructor's indices 0 to 7 and the rows of boxes and pivots all follow this
     * order.
     */
    private static final String[] PIECES = {"armor_head", "armor_body", "armor_right_arm", "armor_left_arm", "armor_right_leg", "armor_left_leg", "armor_right_boot", "armor_left_boot"};
    public final ModelPart armorHead, armorBody, armorRightArm, armorLeftArm, armorRightLeg, armorLeftLeg, armorRightBoot, armorLeftBoot;

    public AVAArmourModel(ModelPart root)
    {
        super(root);
        armorHead = root.m_171324_(PIECES[0]);
        armorBody = root.m_171324_(PIECES[1]);
        armorRightArm = root.m_171324_(PIECES[2]);
        armorLeftArm = root.m_171324_(PIECES[3]);
        armorRightLeg = root.m_171324_(PIECES[4]);
        armorLeftLeg = root.m_171324_(PIECES[5]);
        armorRightBoot = root.m_171324_(PIECES[6]);
        armorLeftBoot = root.m_171324_(PIECES[7]);
    }

    public static LayerDefinition createLayer()
    {
        MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0);
        PartDefinition root = mesh.m_171576_();
        // Rows line up with PIECES by index: row 0 is armor_head, rows 6 and 7 are the boots. The
        // loop runs PIECES.length times, so boxes and pivots each need at least eight rows or it
        // throws ArrayIndexOutOfBoundsException.
        float[][] boxes = {{-4, -8, -4, 8, 8, 8}, {-4, 0, -2, 8, 12, 4}, {-3, -2, -2, 4, 12, 4}, {-1, -2, -2, 4, 12, 4}, {-2, 0, -2, 4, 12, 4}, {-2, 0, -2, 4, 12, 4}, {-2, 9, -2, 4, 3, 4}, {-2, 9, -2, 4, 3, 4}};
        float[][] pivots = {{0, 0}, {0, 0}, {-5, 2}, {5, 2}, {-1.9F, 12}, {1.9F, 12}, {-1.9F, 12}, {1.9F, 12}};
        for (int i = 0; i < PIECES.length; i++)
        {
            float[] b = boxes[i];
            // The six box numbers go to m_171488_ in row order and the pivot pair to m_171419_
            // with 0 as the third value; only the head, at i == 0, gets CubeDeformation 1.0F,
            // every other piece 0.5F.
            root.m_171599_(PIECES[i], CubeListBuilder.m_171558_().m_171488_(b[0], b[1], b[2], b[3], b[4], b[5], new CubeDeformation(i == 0 ? 1.0F : 0.5F)), PartPose.m_171419_(pivots[i][0], pivots[i][1], 0));
        }
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * This model with only the slot's pieces shown.
     */
    public HumanoidModel<?> applySlot(EquipmentSlot slot)
    {
        m_8009_(false);
        ModelPart[] all = {armorHead, armorBody, armorRightArm, armorLeftArm, armorRightLeg, armorLeftLeg, armorRightBoot, armorLeftBoot};
        // All eight flags are cleared on every call because they stay set from the last one:
        // applySlot(CHEST) then applySlot(FEET) leaves only the two boots set, and a slot outside
        // the four cases, such as MAINHAND, leaves none set.
        for (ModelPart part : all)
            part.f_104207_ = false;
        switch (slot)
        {
            case HEAD -> armorHead.f_104207_ = true;
            case CHEST -> armorBody.f_104207_ = armorRightArm.f_104207_ = armorLeftArm.f_104207_ = true;
            case LEGS -> armorRightLeg.f_104207_ = armorLeftLeg.f_104207_ = true;
            case FEET -> armorRightBoot.f_104207_ = armorLeftBoot.f_104207_ = true;
            default ->
            {
            }
        }
        return this;
    }
}
