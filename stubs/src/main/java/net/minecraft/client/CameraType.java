// Stand-in for Minecraft's CameraType (host): first person or one of the third-person views.
package net.minecraft.client;

public enum CameraType
{
    FIRST_PERSON,
    THIRD_PERSON_BACK,
    THIRD_PERSON_FRONT;

    /** isFirstPerson */
    public boolean m_90612_()
    {
        return this == FIRST_PERSON;
    }

    /** cycle */
    public CameraType m_90617_()
    {
        return values()[(ordinal() + 1) % values().length];
    }
}
