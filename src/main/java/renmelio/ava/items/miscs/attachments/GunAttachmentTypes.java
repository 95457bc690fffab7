package renmelio.ava.items.miscs.attachments;

import java.util.Locale;

import net.minecraft.network.chat.Component;

/**
 * The attachments a gun can have installed; what each changes is given per gun.
 */
public enum GunAttachmentTypes
{
    HEAVY_BARREL(GunAttachmentCategory.BARREL),
    EXTENDED_MAGAZINE(GunAttachmentCategory.MECHANISM);

    private final GunAttachmentCategory category;

    GunAttachmentTypes(GunAttachmentCategory category)
    {
        this.category = category;
    }

    public GunAttachmentCategory getCategory()
    {
        return category;
    }

    public Component getTranslated()
    {
        return Component.m_237115_("ava.attachment." + name().toLowerCase(Locale.ROOT));
    }
}
