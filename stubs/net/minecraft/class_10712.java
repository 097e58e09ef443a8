// Stand-in for Minecraft's TooltipDisplay: a type only.
package net.minecraft;

public interface class_10712 {
}
