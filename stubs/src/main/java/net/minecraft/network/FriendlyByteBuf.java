// Stand-in for Minecraft's FriendlyByteBuf (host): a netty buffer with the game's value encodings.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.annotation.Nullable;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf extends WrappedByteBuf
{
    public FriendlyByteBuf(ByteBuf source)
    {
        super(source);
    }

    /** writeVarInt */
    public FriendlyByteBuf m_130130_(int value)
    {
        while ((value & -128) != 0)
        {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    /** readVarInt */
    public int m_130242_()
    {
        int value = 0;
        for (int shift = 0; ; shift += 7)
        {
            byte b = readByte();
            // Unlike Minecraft, which throws once a VarInt runs past five bytes, the stub reads on
            // with no limit.
            value |= (b & 127) << shift;
            if ((b & 128) == 0)
                return value;
        }
    }

    /** writeUtf */
    public FriendlyByteBuf m_130070_(String text)
    {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        writeBytes(bytes);
        return this;
    }

    /** readUtf */
    public String m_130277_()
    {
        byte[] bytes = new byte[m_130242_()];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** readUtf, of at most a length */
    public String m_130136_(int max)
    {
        // The stub ignores max, unlike Minecraft, which throws on a longer string.
        return m_130277_();
    }

    /** writeUUID */
    public FriendlyByteBuf m_130077_(UUID id)
    {
        writeLong(id.getMostSignificantBits());
        writeLong(id.getLeastSignificantBits());
        return this;
    }

    /** readUUID */
    public UUID m_130259_()
    {
        return new UUID(readLong(), readLong());
    }

    /** writeBlockPos */
    public FriendlyByteBuf m_130064_(BlockPos pos)
    {
        // Minecraft packs the position into one long; the stub writes three ints.
        writeInt(pos.m_123341_());
        writeInt(pos.m_123342_());
        writeInt(pos.m_123343_());
        return this;
    }

    /** readBlockPos */
    public BlockPos m_130135_()
    {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    /** writeResourceLocation */
    public FriendlyByteBuf m_130085_(ResourceLocation id)
    {
        return m_130070_(id.toString());
    }

    /** readResourceLocation */
    public ResourceLocation m_130281_()
    {
        return new ResourceLocation(m_130277_());
    }

    /** writeEnum */
    public FriendlyByteBuf m_130068_(Enum<?> value)
    {
        return m_130130_(value.ordinal());
    }

    /** readEnum */
    public <T extends Enum<T>> T m_130066_(Class<T> clazz)
    {
        return clazz.getEnumConstants()[m_130242_()];
    }

    /** writeItem: the item's id, count and tag; an empty stack as nothing */
    public FriendlyByteBuf m_130055_(ItemStack stack)
    {
        writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_())
            m_130079_(stack.m_41739_(new CompoundTag()));
        return this;
    }

    /** readItem: an empty stack reads back as air */
    public ItemStack m_130267_()
    {
        return readBoolean() ? ItemStack.m_41712_(m_130260_()) : ItemStack.f_41583_;
    }

    /** writeNbt */
    public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag)
    {
        // Minecraft writes the tag bare, with null as one end byte; the stub adds a flag and a
        // length.
        writeBoolean(tag != null);
        if (tag != null)
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try
            {
                tag.write(new DataOutputStream(bytes));
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
            m_130130_(bytes.size());
            writeBytes(bytes.toByteArray());
        }
        return this;
    }

    /** readNbt */
    @Nullable
    public CompoundTag m_130260_()
    {
        if (!readBoolean())
            return null;
        byte[] bytes = new byte[m_130242_()];
        readBytes(bytes);
        try
        {
            return (CompoundTag) Tag.read((byte) Tag.TAG_COMPOUND, new DataInputStream(new ByteArrayInputStream(bytes)));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
