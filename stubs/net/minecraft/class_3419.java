// Stand-in for Minecraft's SoundCategory: the players' category.
package net.minecraft;

public enum class_3419 {
	field_15248
}
