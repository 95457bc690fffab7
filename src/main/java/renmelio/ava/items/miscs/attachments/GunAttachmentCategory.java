package renmelio.ava.items.miscs.attachments;

/**
 * Where on a gun an attachment goes; a gun lists its attachments by category.
 */
public enum GunAttachmentCategory
{
    BARREL,
    MECHANISM
}
