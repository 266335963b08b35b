package com.melvetix.redux;

// Data type of Dispatch, we also can call it ActionDispatcher
public class ActionCreater {
  public void dispatch(Action action){
      Store.getInstance().dispatch(action);
  }
}
