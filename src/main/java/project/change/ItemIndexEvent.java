package project.change;

/**
 * An event dealing with the effect of changing item ordinal number.
 *
 */
public abstract class ItemIndexEvent extends ProjectEvent {
  private final int mIndex;

  /**
   * Publically instantiates {@link ItemIndexEvent}.
   *
   * @param aProjectId The identifier for the project that contains the item in question.
   * @param aIndex The index value.
   */
  public ItemIndexEvent(String aProjectId, int aIndex) {
    // The index is stored unchecked, so negative or out-of-range values pass through.
    super(aProjectId);
    mIndex = aIndex;
  }

  /**
   * @return The value of the index for the item.
   */
  public int getIndex() {
    return mIndex;
  }
}
