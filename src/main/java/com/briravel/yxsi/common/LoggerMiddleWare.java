/*
 * Logging-only reducer. For each action it finds, by reflection, the ActionType constant whose int
 * value equals the action type. It then prints that constant's name, the START or NEXT sequence
 * and the payload, and returns null without building any state.
 */
package com.briravel.yxsi.common;

import com.google.gson.Gson;
import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.util.LogUtil;

import java.lang.reflect.Field;

public class LoggerMiddleWare implements Reduce {

    private static final String IDENTIFIER = LoggerMiddleWare.class.getSimpleName();
    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        String seq;
        if (action.getSequence() == Action.START) {
            seq = "START";
        } else {
            seq = "NEXT";
        }
        int type = action.getType();
        try {
            // Only public fields are scanned, so a constant is found only if it stays public and
            // of type int. If two constants shared a value, both names would be logged.
            Class clazz = Class.forName("com.briravel.yxsi.constant.ActionType");
            Field[] fields = clazz.getFields();
            for (Field field : fields) {
                try {
                    // For static fields the object given to getInt is ignored, so passing the
                    // Class object works. Non-String payloads are turned into JSON with Gson
                    // before logging.
                    if (field.getGenericType().toString().equals("int") && field.getInt(clazz) == type) {
                        Object payload = action.getPayload();
                        if (!(payload instanceof String)) {
                            payload = new Gson().toJson(action.getPayload());
                        }
                        LogUtil.e("Redux", "===>action type="+field.getName() + "(" + type + ") seq=" + seq+" payload="+payload);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
