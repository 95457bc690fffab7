package renmelio.ava.misc;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import renmelio.ava.misc.renderers.models.ModifiedGunModel;

/**
 * The gun model editor's screen: while it is open, keys edit the hand and gun poses.
 */
public class DummyScreen extends Screen
{
    /** Whether the editor shows its key help. */
    public static boolean INFO = false;

    public DummyScreen()
    {
        super(Component.m_237113_(""));
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers)
    {
        ModifiedGunModel.control(keyCode, scanCode, modifiers);
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
