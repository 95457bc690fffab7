/*
 * An item that supplies the Recipe the gun crafting table uses to make it.
 */
package renmelio.ava.items.miscs;

public interface IHasRecipe
{
    Recipe getRecipe();
}
