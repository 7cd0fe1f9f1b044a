/*
 * Callback interface that receives each Mesg passed to handle.
 */
package fit.profile;

public interface MesgHandler
{
	void handle(Mesg mesg);
}
