/*
 * Gives the installed attachments; GunAttachmentManager reads them from a gun stack.
 */
package renmelio.ava.items.miscs.attachments;

public interface IAttachmentManager
{
    /**
     * The attachments installed.
     */
    Iterable<GunAttachmentTypes> getTypes();
}
