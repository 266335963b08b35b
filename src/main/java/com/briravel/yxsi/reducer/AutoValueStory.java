/*
 * Abstract value type with one int id; create returns its concrete subclass.
 */
package com.briravel.yxsi.reducer;

abstract class AutoValueStory {

        abstract int id();


        public static AutoValueStory create(int id) {
                return new AutoValue_AutoValueStory(id);
        }
}
