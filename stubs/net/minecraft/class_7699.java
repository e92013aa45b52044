package net.minecraft;

/** Stand-in for Minecraft's FeatureSet. */
public class class_7699 {
}
