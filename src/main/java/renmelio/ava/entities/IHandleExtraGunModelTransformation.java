package renmelio.ava.entities;

import com.mojang.math.Vector3f;

/**
 * An entity that moves the gun model it holds, changing the given vectors in place.
 */
public interface IHandleExtraGunModelTransformation
{
    void modifyItemModel(Vector3f rotation, Vector3f translation, Vector3f scale);
}
