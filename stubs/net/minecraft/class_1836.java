// Stand-in for Minecraft's TooltipType: a type only.
package net.minecraft;

public interface class_1836 {
}
