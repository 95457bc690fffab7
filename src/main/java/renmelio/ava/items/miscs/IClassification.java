/*
 * An item that reports which weapon classification it belongs to.
 */
package renmelio.ava.items.miscs;

import renmelio.ava.misc.AVAWeaponUtil;

public interface IClassification
{
    AVAWeaponUtil.Classification getClassification();
}
