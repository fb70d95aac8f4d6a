package valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface;

public class ActionCompletedSingleton {

    //Instance of this Singleton class
    public static ActionCompletedSingleton instance = null;

    private ActionComplete actionComplete;

    /**
     * Create if object not exist for this class
     * @return -
     */
    public static synchronized ActionCompletedSingleton getInstance() {
        if (instance == null) {
            instance = new ActionCompletedSingleton();
        }

        return instance;
    }

    /**
     * set completion listener for singleton
     * @param actionComplete listener
     */
    public void setListener(ActionComplete actionComplete){
        this.actionComplete=actionComplete;
    }

    /**
     * call listener method if it is not null
     */
    public void actionCompleted(){
        if(actionComplete!=null){
            actionComplete.complete();
        }
    }

    /**
     * clear singleton object
     */
    public void clearInstance(){
        instance=null;
    }
}
