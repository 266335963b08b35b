/*
 * Immutable subclass holding the id, with equality, hash code and text form all based on that one
 * int.
 */
package com.briravel.yxsi.reducer;

final class AutoValue_AutoValueStory extends AutoValueStory {

  private final int id;

  AutoValue_AutoValueStory(
      int id) {
    this.id = id;
  }

  @Override
  int id() {
    return id;
  }

  @Override
  public String toString() {
    return "AutoValueStory{"
         + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AutoValueStory) {
      AutoValueStory that = (AutoValueStory) o;
      return (this.id == that.id());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // For id 5: h = 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    h *= 1000003;
    h ^= id;
    return h;
  }

}
