package project.change;

/**
 * A superclass for all project change events.
 *
 */
public abstract class ProjectEvent {
  /**
   * Stored as given. A null project ID is not rejected.
   */
  private final String mProjectId;

  /**
   * Publically instantiates {@link ProjectEvent}.
   *
   * @param aProjectId The project identifier.
   */
  public ProjectEvent(final String aProjectId) {
    mProjectId = aProjectId;
  }

  /**
   * @return The project identifier.
   */
  public String getProjectId() {
    return mProjectId;
  }
}
