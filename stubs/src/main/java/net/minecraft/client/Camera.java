// Stand-in for Minecraft's Camera (host): where the view is and which way it looks.
package net.minecraft.client;

import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera
{
    private Vec3 position = Vec3.f_82478_;
    private float xRot, yRot;
    private final Quaternion rotation = new Quaternion(0, 0, 0, false);
    private final Vector3f forwards = new Vector3f(0, 0, 1);

    /** Host: puts the camera at an entity's eyes, looking its way, as each frame does. */
    public void setup(Entity entity, float partialTick)
    {
        position = entity.m_20299_(partialTick);
        xRot = entity.m_5686_(partialTick);
        yRot = entity.m_5675_(partialTick);
        rotation.identity();
        rotation.mul(Vector3f.f_122225_.m_122240_(-yRot));
        rotation.mul(Vector3f.f_122223_.m_122240_(xRot));
        forwards.set(0, 0, 1);
        forwards.rotate(rotation);
    }

    /** getPosition */
    public Vec3 m_90583_()
    {
        return position;
    }

    /** getLookVector */
    public Vector3f m_90596_()
    {
        return forwards;
    }

    /** rotation */
    public Quaternion m_90591_()
    {
        return rotation;
    }

    /** getXRot */
    public float m_90589_()
    {
        return xRot;
    }

    /** getYRot */
    public float m_90590_()
    {
        return yRot;
    }
}
