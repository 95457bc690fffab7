// Stand-in for Minecraft's CommandSourceStack (host): who runs a command, where, and with what permission.
package net.minecraft.commands;

import javax.annotation.Nullable;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack
{
    private static final SimpleCommandExceptionType NOT_PLAYER = new SimpleCommandExceptionType(Component.m_237113_("A player is required to run this command here"));
    private final CommandSource source;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permission;
    private final MinecraftServer server;
    @Nullable
    private final Entity entity;

    public CommandSourceStack(CommandSource source, Vec3 position, ServerLevel level, int permission, MinecraftServer server, @Nullable Entity entity)
    {
        this.source = source;
        this.position = position;
        this.level = level;
        this.permission = permission;
        this.server = server;
        this.entity = entity;
    }

    /** getLevel */
    public ServerLevel m_81372_()
    {
        return level;
    }

    /** getServer */
    public MinecraftServer m_81377_()
    {
        return server;
    }

    /** getPosition */
    public Vec3 m_81371_()
    {
        return position;
    }

    /** getEntity */
    @Nullable
    public Entity m_81373_()
    {
        return entity;
    }

    /** getPlayerOrException */
    public ServerPlayer m_81375_() throws CommandSyntaxException
    {
        if (entity instanceof ServerPlayer player)
            return player;
        throw NOT_PLAYER.create();
    }

    /** hasPermission */
    public boolean m_6761_(int level)
    {
        return permission >= level;
    }

    /** sendSuccess */
    public void m_81354_(Component message, boolean allowLogging)
    {
        // allowLogging is ignored; Minecraft's sendSuccess also broadcasts the message to
        // operators when it is true and sends nothing for a silent source.
        source.m_213846_(message);
    }

    /** sendFailure */
    public void m_81352_(Component message)
    {
        source.m_213846_(Component.m_237113_("").m_7220_(message).m_130940_(ChatFormatting.RED));
    }
}
