/*
 * Holds an OrganizationActivity_ and a list, and when run passes that list to showPathNow, so the
 * path update can run later.
 */
package com.cytedex.workit.activity.other;

import java.util.ArrayList;

class OrganizationListUpdater
  implements Runnable
{
  final OrganizationActivity_ activity;
  final ArrayList list;
  
  OrganizationListUpdater(OrganizationActivity_ activity, ArrayList list)
  {
    this.activity = activity;
    this.list = list;
  }
  
  @Override
  public void run()
  {
    this.activity.showPathNow(this.list);
  }
}
