/*
 * Holds an OrganizationActivity_ and an organization page, and when run hands the page to
 * showOrgPageNow, so the list update can run later.
 */
package com.cytedex.workit.activity.other;

import com.cytedex.rest.domain.page.OrganizationPageVo;

class OrganizationPageUpdater
  implements Runnable
{
  final OrganizationActivity_ activity;
  final OrganizationPageVo page;
  
  OrganizationPageUpdater(OrganizationActivity_ activity, OrganizationPageVo page)
  {
    this.activity = activity;
    this.page = page;
  }
  
  @Override
  public void run()
  {
    this.activity.showOrgPageNow(this.page);
  }
}
