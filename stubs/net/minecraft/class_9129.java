// Stand-in for Minecraft's RegistryByteBuf: a type only.
package net.minecraft;

public class class_9129 {
}
