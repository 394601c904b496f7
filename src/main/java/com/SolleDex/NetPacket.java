/*
 * Carries one client request to eat something: the player name, a type string and the ids of the
 * item, entity or block involved. The getters work out the target by checking item, then entity,
 * then block, each only when its config flag is on and its id is positive.
 */
package com.SolleDex;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class NetPacket implements IMessage {
    public String playername;
    public int itemid, itemsubid, meatid,entityid, blockid,blocksubid;
    public String eatingtype = "none";
    public void NetPacketType(String eatingtype)
    {
    }
    public int Getsubid()
    {
        // There is no entity branch here, so an entity target yields blocksubid when the block
        // check passes, and 0 otherwise.
        if(wildlyeatconfig.item&&itemid>0)return itemsubid;
        else if(wildlyeatconfig.block&&blockid>0)return blocksubid;
        return 0;
    }
    public int Getitemid()
    {
        if(wildlyeatconfig.item&&itemid>0)return itemid;
        else if(wildlyeatconfig.entity&&entityid>0) return meatid;
        else if(wildlyeatconfig.block&&blockid>0)return blockid;
        // 1 is returned when no target qualifies.
        return 1;
    }
    public String Gettype()
    {
        if (wildlyeatconfig.item && itemid > 0)return "item";
        else if (wildlyeatconfig.entity && entityid > 0)return "entity";
        else if (wildlyeatconfig.block && blockid > 0)return "block";
        return "none";
    }

    public void NetPacketEatentype(String eatingtype)
    {
        this.eatingtype=eatingtype;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        playername = ByteBufUtils.readUTF8String(buf);
        eatingtype = ByteBufUtils.readUTF8String(buf);
        itemid = buf.readInt();
        itemsubid = buf.readInt();
        blocksubid=buf.readInt();
        meatid = buf.readInt();
        entityid = buf.readInt();
        blockid = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
            ByteBufUtils.writeUTF8String(buf, playername);
            ByteBufUtils.writeUTF8String(buf, eatingtype);
            buf.writeInt(itemid);
            buf.writeInt(itemsubid);
            buf.writeInt(blocksubid);
            buf.writeInt(meatid);
            buf.writeInt(entityid);
            buf.writeInt(blockid);
    }
}
