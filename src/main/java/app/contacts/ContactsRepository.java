/*
 * Source of contact data and thumbnail streams, plus change-callback registration;
 * ContactProvider's casts fix the list element types.
 */
package app.contacts;

import java.io.InputStream;
import java.util.List;

public interface ContactsRepository {
  List getAddresses(String aContactIdentifier) ;

  List getPhones(String aContactIdentifier) ;

  List getNames() ;

  List getNicknames() ;

  List getOrganizations() ;

  InputStream openThumbnailStream(long id) ;

  void registerObserver(ContactListener listener) ;

  void unregisterObserver(ContactListener listener) ;
}
