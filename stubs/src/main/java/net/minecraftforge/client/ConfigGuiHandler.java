// Stand-in for Forge's ConfigGuiHandler (host): the extension point through which a mod offers its config screen.
package net.minecraftforge.client;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.IExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;

public class ConfigGuiHandler
{
    public record ConfigGuiFactory(BiFunction<Minecraft, Screen, Screen> screenFunction) implements IExtensionPoint<ConfigGuiFactory>
    {
    }

    /** The config screen maker a mod registered, if any. */
    public static Optional<BiFunction<Minecraft, Screen, Screen>> getGuiFactoryFor(String modId)
    {
        return ModLoadingContext.get().extension(modId, ConfigGuiFactory.class).map(ConfigGuiFactory::screenFunction);
    }
}
