/**
 * Holds one snapshot of the dashboard readings as plain int fields, each with a getter and a
 * setter that only assign or return the value, with no checking or conversion. Every value starts
 * at 0 because the constructor sets nothing. The fields also have package access, so code in the
 * same package can read or write them directly and bypass the accessors. No range is enforced
 * here; any limits on battery level, brake, throttle or temperatures come only from the code that
 * calls the setters.
 */
public class Parameters {

    int soc;                 //BATTERY LEVEL
    int speed;               //SPEED
    int throttle;
    int brake;

    int t_engine;            //ENGINE TEMPERATURE
    int t_inversor;          // INVERTER TEMPERATURE
    int t_batteries;            //BATTERIES TEMPERATURE

    int t_fl;                //TIRE TEMPERATURE
    int t_fr;
    int t_rl;
    int t_rr;

    public Parameters(){

    }

    public int getSoc(){

        return this.soc;
    }

    public int getSpeed(){

        return this.speed;
    }

    public int getThrottle(){

        return this.throttle;
    }

    public int getBrake(){

        return this.brake;
    }

    public int getT_Engine(){

        return this.t_engine;
    }

    public int getT_Inversor(){

        return this.t_inversor;
    }

    public int getT_Batteries(){

        return this.t_batteries;
    }

    public void setSoc(int soc){

        this.soc = soc;

    }

    public void setSpeed(int speed){

        this.speed = speed;

    }

    public void setThrottle(int throttle){

        this.throttle = throttle;

    }

    public void setBrake(int brake){

        this.brake = brake;

    }

    public void setT_Engine(int t_engine){

        this.t_engine = t_engine;

    }

   public void setT_Inversor(int t_inversor){

    this.t_inversor= t_inversor;

   }

   public void setT_Batteries(int t_batteries){

    this.t_batteries = t_batteries;

   }

   public int getT_Fl() {

        return this.t_fl;
   }

   public int getT_Fr() {

    return this.t_fr;
    }

    public int getT_Rl() {

        return this.t_rl;
        }

    public int getT_Rr() {

        return this.t_rr;
    }

   public void setT_Fl(int t_fl){

    this.t_fl = t_fl;

   }

   public void setT_Fr(int t_fr){

    this.t_fr = t_fr;

   }

   public void setT_Rl(int t_rl){

    this.t_rl = t_rl;

   }

   public void setT_Rr(int t_rr){

    this.t_rr = t_rr;

   }

}
