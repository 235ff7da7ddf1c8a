// Stand-in for Minecraft.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
    public String getName() { return name; }
}
