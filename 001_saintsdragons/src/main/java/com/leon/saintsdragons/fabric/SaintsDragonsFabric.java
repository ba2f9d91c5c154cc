/*
 * A Fabric mod initializer that hands start-up to the common side, which loads the item, potion
 * and entity holders in that order.
 */
package com.leon.saintsdragons.fabric;

import com.leon.saintsdragons.common.SaintsDragonsCommon;

import net.fabricmc.api.ModInitializer;

public final class SaintsDragonsFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        SaintsDragonsCommon.init();
    }
}
