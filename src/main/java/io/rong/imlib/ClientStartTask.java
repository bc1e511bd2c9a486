/*
 * Runnable that holds a ClientContext2; its run method does no work.
 */
package io.rong.imlib;

class ClientStartTask
  implements Runnable
{
  final ClientContext2 client;
  
  ClientStartTask(ClientContext2 paramClientContext2)
  {
    this.client = paramClientContext2;
  }
  
  @Override
  public void run() {}
}
