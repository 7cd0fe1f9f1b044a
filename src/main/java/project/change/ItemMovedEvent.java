package project.change;

/**
 * An event regarding the index change of a project item.
 *
 */
public abstract class ItemMovedEvent extends ProjectEvent {
  private final int mNewIndex;
  private final int mOldIndex;

  /**
   * Publically instantiates {@link ItemMovedEvent}.
   *
   * @param aProjectId The identifier for the project in which an item has been moved.
   * @param aNewIndex The new index of the item.
   * @param aOldIndex The old index of the item.
   */
  public ItemMovedEvent(final String aProjectId, final int aNewIndex, final int aOldIndex) {
    // The new index comes before the old one. Swapped arguments record a reversed move without any
    // error.
    super(aProjectId);
    mNewIndex = aNewIndex;
    mOldIndex = aOldIndex;
  }

  /**
   * @return The new index value of the item.
   */
  public int getNewIndex() {
    return mNewIndex;
  }

  /**
   * @return The old index value of the item.
   */
  public int getOldIndex() {
    return mOldIndex;
  }
}
