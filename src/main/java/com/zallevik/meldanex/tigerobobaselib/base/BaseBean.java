package com.zallevik.meldanex.tigerobobaselib.base;

import java.io.Serializable;

/** Base of the beans the server sends. */
public class BaseBean implements Serializable {
}
