package app.service;

import a7.i_2;

import n6.j_2;

public final class Services {

    public static final j_2 firstService;

    public static final j_2 secondService;

    static {
        // Each holder builds its instance only when its lambda first reads it, through the JVM's
        // lazy class initialization. This call's return value is discarded.
        d7.a_2.a(() -> EarlyServiceHolder.instance);
        firstService = d7.a_2.a(() -> FirstServiceHolder.instance);
        secondService = d7.a_2.a(() -> SecondServiceHolder.instance);
        // These reads only make sure i_2 is initialized
        i_2 sharedInstance = i_2.c;
        i_2 sharedInstanceAgain = i_2.c;
        // Kept after the i_2 reads, so i_2 is initialized before the late holder is passed.
        d7.a_2.a(() -> LateServiceHolder.instance);
    }

    public static final class FirstServiceHolder {
        public static final j_2 instance = new a7.b_2();
    }

    public static final class SecondServiceHolder {
        public static final j_2 instance = new a7.d_2();
    }

    public static final class LateServiceHolder {
        public static final j_2 instance = new a7.e_2();
    }

    public static final class EarlyServiceHolder {
        public static final j_2 instance = new a7.h_2();
    }
}
