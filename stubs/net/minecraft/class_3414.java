// Stand-in for Minecraft's SoundEvent: a sound, told apart by identity.
package net.minecraft;

public final class class_3414 {
}
