/** expands a frame ID and shows its object outside the event thread */

class v2ViewT extends Thread
{v2View v2V;Object o;String s;
 /**
  * Runs the expansion outside the event thread. It always clears busy and resets the cursor at the
  * end, even when interrupted.
  */
 public synchronized void run()
  {try{if(!Thread.currentThread().isInterrupted())
    {v2V.expandFrameID(s);
     if(!Thread.currentThread().isInterrupted() && o!=null)v2V.view(o);}}
   finally{v2V.busy=false;v2V.setCursor(null);}}
 }
