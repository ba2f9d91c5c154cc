package com.quanetia.racelooks;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod class of quanetia_racelooks; its work is done by the mixins in its config.
 */
@Mod("quanetia_racelooks")
public class RaceLooks {
    public static final Logger LOGGER = LoggerFactory.getLogger("quanetia_racelooks");
}
