package net.fabricmc.api;

/** Stand-in for Fabric Loader's EnvType (a host). */
public enum EnvType { CLIENT, SERVER }
