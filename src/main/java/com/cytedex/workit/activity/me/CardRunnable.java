package com.cytedex.workit.activity.me;

class CardRunnable
	implements java.lang.Runnable
{

	final AddEmployeeCardActivity_ activity;
	final String text;

	CardRunnable(AddEmployeeCardActivity_ addemployeecardactivity_, String s)
	{
		activity = addemployeecardactivity_;
		text = s;
	}

	@Override
	public void run()
	{
		// runs the activity's own toast method, not the UI-thread override
		AddEmployeeCardActivity_.accessSuperShowToast(activity, text);
	}
}
