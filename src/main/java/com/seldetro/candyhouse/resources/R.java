package com.seldetro.candyhouse.resources;

public final class R {
    public static final class drawable {
        public static final int pw_notification = 0x7f02009a;
    }
}
